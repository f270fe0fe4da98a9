package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class UserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public Object styleCategory_;
  public int styleCategoryCase_ = 0;

  public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Builder() {
      super(UserStyleSetting.DEFAULT_INSTANCE);
    }

    public Builder setLongRangeUserStyleSetting(LongRangeUserStyleSetting value) {
      value.getClass();
      copyOnWrite();
      ((UserStyleSetting) instance).styleCategory_ = value;
      ((UserStyleSetting) instance).styleCategoryCase_ = 1;
      return this;
    }

    public Builder setLongRangeUserStyleSetting(LongRangeUserStyleSetting$Builder builderForValue) {
      return setLongRangeUserStyleSetting(builderForValue.build());
    }

    public Builder setDoubleRangeUserStyleSetting(DoubleRangeUserStyleSetting value) {
      value.getClass();
      copyOnWrite();
      ((UserStyleSetting) instance).styleCategory_ = value;
      ((UserStyleSetting) instance).styleCategoryCase_ = 2;
      return this;
    }

    public Builder setDoubleRangeUserStyleSetting(DoubleRangeUserStyleSetting$Builder builderForValue) {
      return setDoubleRangeUserStyleSetting(builderForValue.build());
    }

    public Builder setListUserStyleSetting(ListUserStyleSetting value) {
      value.getClass();
      copyOnWrite();
      ((UserStyleSetting) instance).styleCategory_ = value;
      ((UserStyleSetting) instance).styleCategoryCase_ = 3;
      return this;
    }

    public Builder setListUserStyleSetting(ListUserStyleSetting$Builder builderForValue) {
      return setListUserStyleSetting(builderForValue.build());
    }

    public Builder setBooleanUserStyleSetting(BooleanUserStyleSetting value) {
      value.getClass();
      copyOnWrite();
      ((UserStyleSetting) instance).styleCategory_ = value;
      ((UserStyleSetting) instance).styleCategoryCase_ = 4;
      return this;
    }

    public Builder setBooleanUserStyleSetting(BooleanUserStyleSetting$Builder builderForValue) {
      return setBooleanUserStyleSetting(builderForValue.build());
    }

    public Builder setComplicationsUserStyleSetting(ComplicationsUserStyleSetting value) {
      value.getClass();
      copyOnWrite();
      ((UserStyleSetting) instance).styleCategory_ = value;
      ((UserStyleSetting) instance).styleCategoryCase_ = 5;
      return this;
    }

    public Builder setComplicationsUserStyleSetting(ComplicationsUserStyleSetting.Builder builderForValue) {
      return setComplicationsUserStyleSetting(builderForValue.build());
    }

    public Builder setCustomUserStyleSetting(CustomValueUserStyleSetting value) {
      value.getClass();
      copyOnWrite();
      ((UserStyleSetting) instance).styleCategory_ = value;
      ((UserStyleSetting) instance).styleCategoryCase_ = 6;
      return this;
    }

    public Builder setCustomUserStyleSetting(CustomValueUserStyleSetting.Builder builderForValue) {
      return setCustomUserStyleSetting(builderForValue.build());
    }

    @Override
    public UserStyleSetting build() {
      return (UserStyleSetting) super.build();
    }
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch(methodToInvoke - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 2: {
        Object[] objects = new Object[]{
            "styleCategory_",
            "styleCategoryCase_",
            LongRangeUserStyleSetting.class,
            DoubleRangeUserStyleSetting.class,
            ListUserStyleSetting.class,
            BooleanUserStyleSetting.class,
            ComplicationsUserStyleSetting.class,
            CustomValueUserStyleSetting.class,
        };
        String info =
            "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new UserStyleSetting();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (UserStyleSetting.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    return null;
  }

  public static final UserStyleSetting DEFAULT_INSTANCE;
  static {
    UserStyleSetting defaultInstance = new UserStyleSetting();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.defaultInstanceMap.put(UserStyleSetting.class, defaultInstance);
  }

  public static volatile Parser PARSER;

    public static Builder newBuilder() {
        return new Builder();
    }
}
