#!/usr/bin/env bash
# The start: builds the app, then runs it in Robolectric (stubs.Start, Android's part) against the
# stubs on this machine. Reads a person's commands from standard input, one a line (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -DskipTests test-compile </dev/null >&2
S=target/stubs
exec java -cp "target/test-classes:target/classes:$(cat target/classpath-test.txt)" \
    -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=$S/hosts \
    -Djavax.net.ssl.trustStore=$S/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit \
    -Djavax.net.ssl.trustStoreType=PKCS12 -Djdk.tls.namedGroups=secp256r1,secp384r1 -Djava.security.manager=allow \
    org.junit.runner.JUnitCore stubs.Start
