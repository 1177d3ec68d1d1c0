package com.galvaro.jufun.common.view.wheelview;
// SKELETON
public class ArrayWheelAdapter  {
}
