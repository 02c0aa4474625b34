package com.lanberia.app.common.app

/** The remote config as the app uses it: ConfigResponse with the absent values filled in. */
data class Config(
    val dataVersion: Int,
    val dataUrl: String,
    val showAdsFirst: Boolean,
    val adsPlatform: String?,
    val admobInterstitialId: String?,
    val adsLimitTime: Long,
    val showTelegramSticker: Boolean,
)
