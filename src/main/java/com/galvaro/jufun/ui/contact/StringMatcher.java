package com.galvaro.jufun.ui.contact;
// SKELETON
public class StringMatcher  {
}
