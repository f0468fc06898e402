#!/bin/sh
# Stand-in for the app's server: makes its self-signed TLS certificate (key store) and the trust store the test JVM uses.
# Usage: stubs/make-cert.sh [output dir, default target/stub-server]; does nothing when both files exist.
set -e
OUT=${1:-target/stub-server}
KS=$OUT/keystore.p12
TS=$OUT/truststore.p12
[ -f "$KS" ] && [ -f "$TS" ] && exit 0
mkdir -p "$OUT"
rm -f "$KS" "$TS" "$OUT/stub-server.crt"
# Every host name the app's URLs use (the same names as stubs/hosts).
SAN=dns:localhost,ip:127.0.0.1
for h in userdetails.learnportal.example admin.learnportal.example \
         userdetails.publisher.example bms.publisher.example publisher.example \
         api.example backend.example service.example \
         cdn.example assets-cdn.example apps.legacy-host.example; do
  SAN=$SAN,dns:$h
done
keytool -genkeypair -keystore "$KS" -storetype PKCS12 -storepass changeit -keypass changeit \
  -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stub-server" -ext "SAN=$SAN" -noprompt
keytool -exportcert -keystore "$KS" -storetype PKCS12 -storepass changeit -alias stub-server \
  -rfc -file "$OUT/stub-server.crt"
# The trust store holds only the certificate, unencrypted and without a MAC, so no password is needed to read it.
keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE \
  -importcert -keystore "$TS" -storetype PKCS12 -storepass changeit \
  -alias stub-server -file "$OUT/stub-server.crt" -noprompt
