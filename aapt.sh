#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR that the build resolved (target/aars-*.txt,
# written by maven-dependency-plugin), put its classes into target/classes (main) or
# target/test-classes (test only), then let Debian's aapt make R and target/resources.ap_ from
# src/main/res and the libraries' res.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
main=$(tr ':' '\n' < "$T/aars-main.txt")
res=(-S src/main/res)
pkgs=()
for aar in $(tr ':' '\n' < "$T/aars-test.txt"); do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        # aapt1 does not take two forms that newer AARs use.
        if [ -d "$dir/res" ]; then
            { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's|<id name="([^"]+)"[^/]*/>|<item type="id" name="\1"/>|g'
            { grep -rl 'name="android:' "$dir/res" || true; } | xargs -r sed -i -E 's|<attr format="[^"]*" (name="android:[^"]+")|<attr \1|g; s|(<attr name="android:[^"]+") format="[^"]*"|\1|g'
            # aapt1 also wants an id declared (@+id) before a layout names it as @id.
            { grep -rl '"@id/' "$dir/res" || true; } | xargs -r sed -i 's|"@id/|"@+id/|g'
        fi
    fi
    out="$T/test-classes"
    if grep -qxF "$aar" <<< "$main"; then out="$T/classes"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$out" 2>/dev/null || true; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
    # Every library package gets its own R.
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
