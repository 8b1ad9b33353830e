/*
 * Serializable record of an upload's path and name, plus type and no, both starting at 0.
 */
package com.telvivo.other.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {
    public String path;
    public String name;

    public Integer type = 0;
    public int no = 0;
}
