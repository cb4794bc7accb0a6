/*
 * Factory whose single method yields a fresh page holder of the chosen holder type on each call.
 */
package com.lc.fxmedia.view.homebanner;

/**
 * Makes a new MYViewHolder for each page of a HomeBannerView.
 */
public interface MYHolderCreator<VH extends MYViewHolder> {

    VH createViewHolder();
}
