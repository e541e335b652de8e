/*
 * Read-only holder for an upload's credentials and destination: it has no setters or constructor
 * arguments, so its fields are filled only by reflection, as a JSON parser does, and stay null
 * when the payload lacks them.
 */
package com.example.alioss.oss;

/**
 * The payload of /pix/app/cfg/v1/getStsPubWriteToken: STS temporary credentials for one OSS bucket, its
 * endpoint, the public (CDN) base URL of its objects and the folder new objects go in.
 */
public class OssKeys {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * STS key pairs are accepted only with this token alongside them.
     */
    private String securityToken;
    private String bucketName;
    private String endpoint;
    private String cdnUrl;
    private String takePhotoPath;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getTakePhotoPath() {
        return takePhotoPath;
    }
}
