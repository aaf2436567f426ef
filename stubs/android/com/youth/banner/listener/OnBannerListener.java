/*
 * Stand-in for Banner 1.x's OnBannerListener: told which page (0-based) of the banner was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
