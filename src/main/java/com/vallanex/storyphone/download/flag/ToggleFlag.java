/*
 * A mutable on/off flag whose constructor goes through setEnabled, so the state is written in only
 * one place.
 */
package com.vallanex.storyphone.download.flag;

/**
 * 开关标志
 * 
 */
public class ToggleFlag extends BaseFlag {
	private boolean enabled;

	/**
	 * 初始化（true为开启，false为关闭）
	 */
	public ToggleFlag(boolean initFlag) {
		setEnabled(initFlag);
	}

	/**
	 * 读取状态
	 * 
	 * @return true为开启，false为关闭
	 */
	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * 设置状态
	 * 
	 * @param enabled
	 *            true为开启，false为关闭
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
