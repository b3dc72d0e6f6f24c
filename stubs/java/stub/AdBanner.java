package stub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner: a plain banner that shows, whose pause, resume and destroy
 * only change its state.
 */
public final class AdBanner extends TextView
{
	public static final String PAUSED = "paused";
	public static final String RESUMED = "resumed";
	public static final String DESTROYED = "destroyed";

	private String state = RESUMED;

	public AdBanner(Context context)
	{
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0xF5, 0x7C, 0x00));
		setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	public String getState()
	{
		return state;
	}

	public void pause()
	{
		state = PAUSED;
	}

	public void resume()
	{
		state = RESUMED;
	}

	public void destroy()
	{
		state = DESTROYED;
	}
}
