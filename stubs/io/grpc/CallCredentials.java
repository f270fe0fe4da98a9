// Stand-in for gRPC's CallCredentials: the credentials a call's headers are taken from.
package io.grpc;

public abstract class CallCredentials {
}
