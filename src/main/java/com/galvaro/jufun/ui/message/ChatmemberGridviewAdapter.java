package com.galvaro.jufun.ui.message;
// SKELETON
public class ChatmemberGridviewAdapter extends android.widget.BaseAdapter {
}
