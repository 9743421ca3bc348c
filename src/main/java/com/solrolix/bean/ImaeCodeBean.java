/*
 * Holds one codekey string under datas; datas and codekey are each null when their key is missing.
 */
package com.solrolix.bean;

/**
 * 验证码标识（act=seccode&op=makecodekey）
 */
public class ImaeCodeBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String codekey;

        public String getCodekey() {
            return codekey;
        }
    }
}
