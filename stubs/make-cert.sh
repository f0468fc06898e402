#!/bin/sh
# Stand-in for the app's server: makes its self-signed TLS certificate (key store) and the trust store the test JVM uses.
# It also writes the hosts file that points those names at the server's loopback address (JDK property jdk.net.hosts.file).
# Usage: stubs/make-cert.sh [output dir, default target/stub-server] [address, default 127.0.0.1]; keeps existing key stores.
set -e
OUT=${1:-target/stub-server}
ADDRESS=${2:-127.0.0.1}
KS=$OUT/keystore.p12
TS=$OUT/truststore.p12
HOSTS="userdetails.learnportal.example admin.learnportal.example
       userdetails.publisher.example bms.publisher.example publisher.example
       api.example backend.example service.example
       cdn.example assets-cdn.example apps.legacy-host.example"
mkdir -p "$OUT"
printf '%s localhost\n' "$ADDRESS" > "$OUT/hosts"
for h in $HOSTS; do printf '%s %s\n' "$ADDRESS" "$h" >> "$OUT/hosts"; done
[ -f "$KS" ] && [ -f "$TS" ] && exit 0
rm -f "$KS" "$TS" "$OUT/stub-server.crt"
# Every host name the app's URLs use.
SAN=dns:localhost
for h in $HOSTS; do SAN=$SAN,dns:$h; done
keytool -genkeypair -keystore "$KS" -storetype PKCS12 -storepass changeit -keypass changeit \
  -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stub-server" -ext "SAN=$SAN" -noprompt
keytool -exportcert -keystore "$KS" -storetype PKCS12 -storepass changeit -alias stub-server \
  -rfc -file "$OUT/stub-server.crt"
# The trust store holds only the certificate, unencrypted and without a MAC, so no password is needed to read it.
keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE \
  -importcert -keystore "$TS" -storetype PKCS12 -storepass changeit \
  -alias stub-server -file "$OUT/stub-server.crt" -noprompt
