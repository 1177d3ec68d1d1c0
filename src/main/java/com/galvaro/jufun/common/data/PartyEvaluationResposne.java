package com.galvaro.jufun.common.data;
// SKELETON
public class PartyEvaluationResposne  {
  public static class IDNameModel {}
}
