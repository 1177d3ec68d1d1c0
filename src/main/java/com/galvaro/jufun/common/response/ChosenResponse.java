package com.galvaro.jufun.common.response;
// SKELETON
public class ChosenResponse  {
}
