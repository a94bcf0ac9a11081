#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin): unpacks the AARs that Maven copied to target/aars,
# makes R for the app, the core and player packages and every library package with Debian's aapt,
# and assembles target/src-build: src/main/java less the files README.md lists as not in the build yet.
set -euo pipefail
shopt -s globstar nullglob
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-aar-classes"
# unzip exits 11 when the excluded META-INF is not in the jar
unjar() { unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }

packages="com.ralnozo.core:com.telredor.radio.playerlib"
res_args=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unjar "$dir/classes.jar" "$t/classes"; fi
    for jar in "$dir"/libs/*.jar; do unjar "$jar" "$t/classes"; done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
for aar in "$t"/test-aars/*.aar; do
  dir="$t/aar/test-$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    unjar "$dir/classes.jar" "$t/test-aar-classes"
  fi
done

aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -F "$t/resources.ap_"

rm -rf "$t/src-build" && cp -r "$base/src/main/java" "$t/src-build"
sed -n '/<!-- not-built:start -->/,/<!-- not-built:end -->/p' "$base/README.md" \
  | grep -o '`src/main/java/[^`]*`' | tr -d '`' | sed 's|^src/main/java/||' \
  | while read -r pattern; do
      for f in "$t"/src-build/$pattern; do rm -rf "$f"; done
    done
