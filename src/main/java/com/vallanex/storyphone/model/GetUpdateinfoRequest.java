/*
 * Update-check request that sends a version code and a channel id. GetUpdateInfoResult wraps an
 * UpdateInfo holding a flag, summary, download address and latest version.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetUpdateinfoRequest implements HttpParam {
	/**
	 * Builds a request with a fixed version code and a blank channel.
	 */
	public static GetUpdateinfoRequest getMockData() {
		GetUpdateinfoRequest getUpdateInfoRequest = new GetUpdateinfoRequest();
		getUpdateInfoRequest.setVerCode(2014110401);
		getUpdateInfoRequest.setChannelId("");
		return getUpdateInfoRequest;
	}

	// 渠道号
	private String channelId;

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	// 版本号
	private int verCode;

	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

	public static class GetUpdateInfoResult extends NetResultInfo {
		private UpdateInfo updateInfo;

		public UpdateInfo getUpdateInfo() {
			return updateInfo;
		}
	}

	public static class UpdateInfo extends NetResultInfo {
		/**
		 * Integer, so an absent flag stays null rather than 0.
		 */
		private Integer updateFlag;

		public Integer getUpdateFlag() {
			return updateFlag;
		}

		// 更新摘要
		private String summary;

		// 更新摘要
		public String getSummary() {
			return summary;
		}

		// 更新地址
		private String url;

		// 更新地址
		public String getUrl() {
			return url;
		}

		// 最新版本号
		private String verCode;

		// 最新版本号
		public String getVerCode() {
			return verCode;
		}

	}
}
