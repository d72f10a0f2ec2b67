// Stand-in for the ad service's SDK: what an impression reports.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
