// Stand-in for the Xiaomi ad mediation service's reward handed out when a video is watched.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
