package com.fennovo.gx.shenbg.model;

/**
 * Created by SubmitByBuyNowActivity and otherwise unused.
 */
public class SubmitData {
}
