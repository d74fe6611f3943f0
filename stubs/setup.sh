#!/usr/bin/env bash
# Makes what the stubs (stubs/java/stubs) and the JVM that talks to them need, in target/stubs:
# keystore.p12 (the stubs' self-signed key and certificate, naming every host the app calls),
# truststore.p12 (that certificate, for -Djavax.net.ssl.trustStore) and hosts (every such host
# at 127.0.0.1, for -Djdk.net.hosts.file). Both stores: PKCS12, password changeit.
# Kept when present, so the certificate stays the same from run to run.
set -euo pipefail
cd "$(dirname "$0")/.."
D=target/stubs
HOSTS="tv.stats.example tv.report.example stage.cloud.example payauth.cloud.example product.cloud.example
       user.cloud.example ota.cloud.example test.service.example service.example"
mkdir -p "$D"
if [ ! -f "$D/keystore.p12" ] || [ ! -f "$D/truststore.p12" ]; then
    rm -f "$D/keystore.p12" "$D/truststore.p12"
    san=$(printf 'dns:%s,' $HOSTS)ip:127.0.0.1
    keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubs \
        -ext "SAN=$san" -keystore "$D/keystore.p12" -storetype PKCS12 -storepass changeit
    keytool -exportcert -rfc -alias stubs -keystore "$D/keystore.p12" -storepass changeit -file "$D/stubs.pem"
    keytool -importcert -noprompt -alias stubs -file "$D/stubs.pem" \
        -keystore "$D/truststore.p12" -storetype PKCS12 -storepass changeit
fi
for h in $HOSTS; do echo "127.0.0.1 $h"; done > "$D/hosts"
