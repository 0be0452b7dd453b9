package com.fennovo.gx.view;

/**
 * 与LoadingDialog是同一个进度框（show(Activity)、dismiss均在LoadingDialog中）
 */
public class LoadingDialog2 extends LoadingDialog {
}
