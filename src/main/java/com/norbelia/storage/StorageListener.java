package com.norbelia.storage;

/**
 * 存储监听抽象类
 * 
 */
public abstract class StorageListener
{
  /** 存储状态变化  */
  public void onStorageStateChanged()
  {

  }
}
