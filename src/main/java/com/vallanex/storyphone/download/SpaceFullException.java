/*
 * Signals too little free storage for an apk download; because it is an IOException,
 * ApkDownloadTask maps it to result 4.
 */
package com.vallanex.storyphone.download;

import java.io.IOException;

public class SpaceFullException extends IOException {

	final ApkDownloadTask task;
	
	public SpaceFullException(ApkDownloadTask task, String detailMessage) {
		super(detailMessage);
		this.task = task;
	}

}
