/*
 * Object-storage upload settings from JSON: a random value, endpoint, bucket and an Sts block
 * whose Credentials hold temporary access keys. Gson maps the capitalized server keys such as
 * RequestId and AccessKeyId onto the lower-case fields.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OssBean implements Serializable {
    public String random;
    public String endPoint;
    public String bucket;
    public Sts sts;

    /**
     * Prints random and sts only; endPoint and bucket are left out.
     */
    @Override
    public String toString() {
        return "OssBean{" +
                "random='" + random + '\'' +
                ", sts=" + sts +
                '}';
    }

    /**
     * Wraps the request id and the credentials returned with it.
     */
    public static class Sts implements Serializable {
        @SerializedName("RequestId")
        public String requestId;
        @SerializedName("Credentials")
        public Credentials credentials;

        /**
         * Nests the Credentials toString, so the reduced credential form is what appears here.
         */
        @Override
        public String toString() {
            return "Sts{" +
                    "requestId='" + requestId + '\'' +
                    ", credentials=" + credentials +
                    '}';
        }
    }

    /**
     * Temporary credentials. expiration stays the raw string from the server and is not parsed
     * here. toString leaves out the secret and the security token.
     */
    public static class Credentials implements Serializable {
        @SerializedName("AccessKeySecret")
        public String accessKeySecret;
        @SerializedName("AccessKeyId")
        public String accessKeyId;
        @SerializedName("Expiration")
        public String expiration;
        @SerializedName("SecurityToken")
        public String securityToken;

        @Override
        public String toString() {
            return "Credentials{" +
                    "accessKeyId='" + accessKeyId + '\'' +
                    ", expiration='" + expiration + '\'' +
                    '}';
        }
    }
}
