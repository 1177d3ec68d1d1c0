package com.galvaro.jufun.common.data;
// SKELETON
public class DaRenResponse  {
}
