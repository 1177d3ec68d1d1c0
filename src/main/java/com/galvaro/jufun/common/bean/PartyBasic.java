package com.galvaro.jufun.common.bean;
// SKELETON
public class PartyBasic  {
}
