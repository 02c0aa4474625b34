package admob

/** The AdMob manager and its init listener under the names HomeActivity uses. */
typealias AdmobManager = ads.InterstitialAdManager
typealias AdmobInitListener = ads.AdInitListener
