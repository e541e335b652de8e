/*
 * Mutable holder for one upload request that OssService reads. filePath or bytes supply the
 * content, depending on which upload method is called. fileType picks the key's folder and
 * extension, and a non-empty userId or classId is put before the file name.
 */
package com.example.alioss.oss;

public class ParamsBean {
    public String filePath; // 上传的路径
    public String userId; // 用户ID
    public String classId; // 班级ID
    public OssService.FileType fileType; // 枚举
    /**
     * Boxed, so it is null until setByteData is called.
     */
    public Boolean isByteData ; // 是否二进制的字节
    public byte[] bytes;

    public Boolean getByteData() {
        return isByteData;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getClassId() {
        return classId;
    }

    public String getFilePath() {
        return filePath;
    }

    public OssService.FileType getFileType() {
        return fileType;
    }

    public String getUserId() {
        return userId;
    }

    public void setByteData(Boolean byteData) {
        isByteData = byteData;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(OssService.FileType fileType) {
        this.fileType = fileType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
