package com.galvaro.jufun.common.response;
// SKELETON
public class UserListRes  {
  public static class UserRow {}
}
