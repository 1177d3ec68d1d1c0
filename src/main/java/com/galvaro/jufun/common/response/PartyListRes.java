package com.galvaro.jufun.common.response;
// SKELETON
public class PartyListRes  {
  public static class PartyRow {}
}
