package com.galvaro.jufun.common.model;
// SKELETON
public class UserFindPwdModel  {
}
