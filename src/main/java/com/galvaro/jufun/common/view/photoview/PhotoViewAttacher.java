package com.galvaro.jufun.common.view.photoview;
// SKELETON
public class PhotoViewAttacher  {
  public interface OnPhotoTapListener {}
}
