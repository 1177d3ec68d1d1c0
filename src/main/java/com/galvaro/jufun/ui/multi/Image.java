package com.galvaro.jufun.ui.multi;
// SKELETON
public class Image  {
}
