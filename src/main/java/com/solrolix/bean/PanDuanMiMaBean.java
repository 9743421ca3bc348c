/*
 * Wraps one boolean state under datas; an absent state reads false, the same as an explicit false.
 */
package com.solrolix.bean;

public class PanDuanMiMaBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private boolean state;

        public boolean isState() {
            return state;
        }
    }
}
