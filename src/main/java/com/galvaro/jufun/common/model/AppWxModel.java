package com.galvaro.jufun.common.model;
// SKELETON
public class AppWxModel  {
  public class AppWxBody {}
}
