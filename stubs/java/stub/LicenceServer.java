package stub;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the licence server, which cannot be reached from here. It refuses every
 * application; the answer arrives later on the main thread, as a server's reply would.
 */
public final class LicenceServer
{
	public interface Listener
	{
		void onAnswer(boolean licensed);
	}

	public static void check(String packageName, final Listener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				listener.onAnswer(false);
			}
		});
	}
}
