#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied, puts their classes on the class paths
# and makes R with Debian's aapt from src/main/res and the AARs' res.
set -euo pipefail
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 folder of .aar files, $2 classes folder, $3 folder of unpacked AARs
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$3/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
      done
      # aapt v1 does not read aapt2's <id name="x"/> form
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
  done
}
unpack "$target/aars" "$target/classes" "$target/aar"
mkdir -p "$target/test-aar-only"
for aar in "$target"/test-aars/*.aar; do
  [ -e "$aar" ] && [ ! -e "$target/aars/$(basename "$aar")" ] && cp "$aar" "$target/test-aar-only/"
done
unpack "$target/test-aar-only" "$target/test-classes" "$target/test-aar"

res_args=(-S src/main/res)
packages=()
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
# The app's own Manifest.java already holds the permission names that aapt writes out.
rm -f "$target/generated-sources/r/com/belnetia/question_jszg/Manifest.java"
