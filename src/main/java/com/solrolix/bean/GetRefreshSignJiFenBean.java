package com.solrolix.bean;

/**
 * Answer carrying the member's points balance (act=member_index&op=my_asset, act=member_signin&op=signin_add).
 */
public class GetRefreshSignJiFenBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String point;

        public String getPoint() {
            return point;
        }
    }
}
