/*
 * Plain holder of device and app details, with platform defaulting to android.
 */
package com.by.libcommon.bean

class DeviceInfo {
    var deviceName: String?= null
    var platform = "android"
    var osVersion: String?= null
    var appVerison: String?= null
}
