package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EsimWatchProfile extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EsimWatchProfile DEFAULT_INSTANCE;
  public int bitField0_;
  public String iccid_ = "";
  public String carrierName_ = "";
  public boolean enabled_;
  public boolean downloadableFromSmdp_;
  public String mccMnc_ = "";

  static {
    EsimWatchProfile esimWatchProfile = new EsimWatchProfile();
    DEFAULT_INSTANCE = esimWatchProfile;
    GeneratedMessageLite.defaultInstanceMap.put(EsimWatchProfile.class, esimWatchProfile);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\b\u0005\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0005\u1007\u0002\u0006\u1007\u0007\b\u1008\u0004", new Object[]{"bitField0_", "iccid_", "carrierName_", "enabled_", "downloadableFromSmdp_", "mccMnc_"});
      case 3:
        return new EsimWatchProfile();
      case 4:
        return new EsimWatchProfile$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (EsimWatchProfile.class) {
            parser = PARSER;
            if (parser == null) {
              GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = defaultInstanceBasedParser;
              parser = defaultInstanceBasedParser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
