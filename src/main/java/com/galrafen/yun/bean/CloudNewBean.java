/*
 * Gson model of a reply holding a Status code and an optional WorkingProduct, which in turn holds
 * a Product name and an EndTime integer. All three levels are Parcelable. Each parent writes its
 * child with writeValue and reads it back with its own class loader, so a missing child survives
 * the round trip as null. Fields are written and read in declaration order at each level.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class CloudNewBean implements Parcelable {
    @SerializedName("Status")
    private int status;
    @SerializedName("WorkingProduct")
    private WorkingProductBean workingProduct;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WorkingProductBean getWorkingProduct() {
        return workingProduct;
    }

    public void setWorkingProduct(WorkingProductBean workingProduct) {
        this.workingProduct = workingProduct;
    }

    public CloudNewBean() {
    }

    /**
     * status is read before workingProduct because writeToParcel writes it first. Swapping the
     * order on either side would make the int be read as the child's type tag.
     */
    protected CloudNewBean(Parcel in) {
        status = in.readInt();
        workingProduct = (WorkingProductBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeValue(workingProduct);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudNewBean> CREATOR = new Creator<CloudNewBean>() {
        @Override
        public CloudNewBean createFromParcel(Parcel in) {
            return new CloudNewBean(in);
        }

        @Override
        public CloudNewBean[] newArray(int size) {
            return new CloudNewBean[size];
        }
    };

    /**
     * EndTime is an int, so a JSON number above Integer.MAX_VALUE makes Gson parsing fail rather
     * than being truncated.
     */
    public static class WorkingProductBean implements Parcelable {
        @SerializedName("Product")
        private ProductBean product;
        @SerializedName("EndTime")
        private int endTime;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public WorkingProductBean() {
        }

        /**
         * Reads product before endTime, the same order writeToParcel uses. A null product is
         * written as a null marker and comes back as null.
         */
        protected WorkingProductBean(Parcel in) {
            product = (ProductBean) in.readValue(getClass().getClassLoader());
            endTime = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(product);
            dest.writeInt(endTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WorkingProductBean> CREATOR = new Creator<WorkingProductBean>() {
            @Override
            public WorkingProductBean createFromParcel(Parcel in) {
                return new WorkingProductBean(in);
            }

            @Override
            public WorkingProductBean[] newArray(int size) {
                return new WorkingProductBean[size];
            }
        };

        /**
         * Leaf level holding only a name string. Its JSON key is name, and it is written and read
         * as a single string that may be null.
         */
        public static class ProductBean implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ProductBean() {
            }

            protected ProductBean(Parcel in) {
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
                @Override
                public ProductBean createFromParcel(Parcel in) {
                    return new ProductBean(in);
                }

                @Override
                public ProductBean[] newArray(int size) {
                    return new ProductBean[size];
                }
            };
        }
    }
}
