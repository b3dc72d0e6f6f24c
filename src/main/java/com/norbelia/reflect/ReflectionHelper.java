package com.norbelia.reflect;

import java.lang.reflect.Method;

/**
 * Calls methods, hidden ones included, by reflection.
 */
public final class ReflectionHelper
{
	public static Object invoke(Object target, String methodName)
	{
		return invoke(target, methodName, new Class[0]);
	}

	/**
	 * Looks the method up in the target's class and its superclasses; returns its result, or null
	 * when it cannot be called.
	 */
	public static Object invoke(Object target, String methodName, Class[] parameterTypes, Object... args)
	{
		for (Class type = target.getClass(); type != null; type = type.getSuperclass())
		{
			try
			{
				Method method = type.getDeclaredMethod(methodName, parameterTypes);
				method.setAccessible(true);
				return method.invoke(target, args);
			}
			catch (NoSuchMethodException e)
			{
				// 继续查找父类
			}
			catch (Exception e)
			{
				return null;
			}
		}
		return null;
	}
}
