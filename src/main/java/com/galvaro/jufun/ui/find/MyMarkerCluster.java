package com.galvaro.jufun.ui.find;
// SKELETON
public class MyMarkerCluster  {
}
