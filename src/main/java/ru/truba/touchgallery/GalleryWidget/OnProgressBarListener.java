/*
 * Callback that reports a progress value together with its maximum.
 */
package ru.truba.touchgallery.GalleryWidget;

/**
 * 进度条监听
 */
public interface OnProgressBarListener {
	public void onProgressChange(int max, int progress);
}
