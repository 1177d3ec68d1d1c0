/*
 * Empty BaseFragment subclass with no views or behaviour of its own.
 */
package com.galvaro.jufun.view.fragment;

public class BindWechatFragment extends BaseFragment {
}
