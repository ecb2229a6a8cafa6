/*
 * Splash image that, from each constructor, schedules an empty message 0 to its LaunchHandler to
 * be handled 3000 ms later.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LaunchView extends ImageView {
  /**
   * Field initialisers run before the constructor body, so the handler exists by the time
   * scheduleExit is called.
   */
  private Handler handler = new LaunchHandler(this);

  public LaunchView(Context context) {
    super(context);
    scheduleExit();
  }

  public LaunchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scheduleExit();
  }

  public LaunchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    scheduleExit();
  }

  private void scheduleExit() {
    handler.sendEmptyMessageDelayed(0, 3000);
  }
}
