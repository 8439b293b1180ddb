package com.dradetix.android.entity.wallet;

/**
 * A row of the wallet record list (Wallet/walletOrder). No caller reads any of its values yet, so
 * it holds none.
 */
public class WalletRecordItemBean {
}
