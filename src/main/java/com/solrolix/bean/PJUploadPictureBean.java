package com.solrolix.bean;

/**
 * Answer of act=sns_album&op=file_upload: the stored name of the uploaded picture.
 */
public class PJUploadPictureBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String file_name;

        public String getFile_name() {
            return file_name;
        }
    }
}
