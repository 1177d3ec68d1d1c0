package com.galvaro.jufun.common.view;
// SKELETON
public class ProgressWebView extends android.webkit.WebView {
  public interface OnReceiveTitleCallback {}
}
