/*
 * Wraps a three-level tree, FourElementInfo holding a LicenseInfoBean holding a MainInfoBean with
 * serial, product key and device name, and each level is Parcelable. Each outer level writes its
 * child with writeValue, which records the child's class name and then calls the child's
 * writeToParcel; reading reverses this through readValue and the child's CREATOR. A null child at
 * any level is written as a null marker and comes back null, so callers must check
 * getLicenseInfo() and getMainInfo() before reaching the strings.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FourElementInfo implements Parcelable {
    private LicenseInfoBean licenseInfo;

    public LicenseInfoBean getLicenseInfo() {
        return licenseInfo;
    }

    public void setLicenseInfo(LicenseInfoBean licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    public FourElementInfo() {
    }

    protected FourElementInfo(Parcel in) {
        // getClass().getClassLoader() is the loader of this app class, which readValue uses to
        // find LicenseInfoBean's CREATOR by name; a null loader would fall back to the framework
        // loader, which does not see app classes.
        licenseInfo = (LicenseInfoBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(licenseInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FourElementInfo> CREATOR = new Creator<FourElementInfo>() {
        @Override
        public FourElementInfo createFromParcel(Parcel in) {
            return new FourElementInfo(in);
        }

        @Override
        public FourElementInfo[] newArray(int size) {
            return new FourElementInfo[size];
        }
    };

    public static class LicenseInfoBean implements Parcelable {
        private MainInfoBean mainInfo;

        public MainInfoBean getMainInfo() {
            return mainInfo;
        }

        public void setMainInfo(MainInfoBean mainInfo) {
            this.mainInfo = mainInfo;
        }

        public LicenseInfoBean() {
        }

        protected LicenseInfoBean(Parcel in) {
            // The same pattern one level down: readValue finds MainInfoBean's CREATOR through this
            // class's loader and returns null if the parent wrote a null mainInfo.
            mainInfo = (MainInfoBean) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(mainInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LicenseInfoBean> CREATOR = new Creator<LicenseInfoBean>() {
            @Override
            public LicenseInfoBean createFromParcel(Parcel in) {
                return new LicenseInfoBean(in);
            }

            @Override
            public LicenseInfoBean[] newArray(int size) {
                return new LicenseInfoBean[size];
            }
        };

        /**
         * Leaf of the tree; it holds only strings, so it parcels them directly without any class
         * loader.
         */
        public static class MainInfoBean implements Parcelable {
            private String sn;
            private String productKey;
            private String deviceName;

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getProductKey() {
                return productKey;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public MainInfoBean() {
            }

            protected MainInfoBean(Parcel in) {
                // Three strings in the same order as writeToParcel; writeString and readString
                // keep a null value as null.
                sn = in.readString();
                productKey = in.readString();
                deviceName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(sn);
                dest.writeString(productKey);
                dest.writeString(deviceName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MainInfoBean> CREATOR = new Creator<MainInfoBean>() {
                @Override
                public MainInfoBean createFromParcel(Parcel in) {
                    return new MainInfoBean(in);
                }

                @Override
                public MainInfoBean[] newArray(int size) {
                    return new MainInfoBean[size];
                }
            };
        }
    }
}
